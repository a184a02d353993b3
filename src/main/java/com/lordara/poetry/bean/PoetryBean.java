/*
 * Parcelable model of one poem: an optional numeric id, its lines as a string list, an author, a
 * rhythmic string and a collected flag. writeToParcel and Creator.createFromParcel must use the
 * same order (id presence int, id long, lines, author, rhythmic, collect int), or values are read
 * into the wrong fields. author and rhythmic stay non-null through the main constructor and
 * setters, and default to empty strings in the no-argument constructor.
 */
package com.lordara.poetry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PoetryBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    public Long id;

    public boolean isCollect;

    public String author;

    public String rhythmic;

    public List<String> paragraphs;

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "in");
                throw null;
            }
            // Reads in writeToParcel's order, relying on Java's left-to-right argument evaluation:
            // a nonzero first int means a long id follows, otherwise id is null, and the last int
            // maps nonzero to true. If either string read back is null, the constructor's checks
            // throw.
            PoetryBean poetryBean = new PoetryBean(parcel.readInt() != 0 ? parcel.readLong() : null, parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            return poetryBean;
        }

        @Override
        public final Object[] newArray(int size) {
            return new PoetryBean[size];
        }
    }

    public PoetryBean() {
        // Mask 31 sets all five bits, so every field gets its default: null id, null paragraphs,
        // empty author and rhythmic, and false.
        this(null, null, null, null, false, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final Long getId() {
        return this.id;
    }

    public final List<String> getParagraphs() {
        return this.paragraphs;
    }

    public final String getRhythmic() {
        return this.rhythmic;
    }

    public final boolean isCollect() {
        return this.isCollect;
    }

    public final void setAuthor(String author) {
        // Null is refused through Kotlin's parameter check, keeping author non-null as the
        // constructor requires.
        if (author != null) {
            this.author = author;
        } else {
            Intrinsics.checkNotNullParameter(author, "<set-?>");
            throw null;
        }
    }

    public final void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setParagraphs(List<String> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public final void setRhythmic(String rhythmic) {
        if (rhythmic != null) {
            this.rhythmic = rhythmic;
        } else {
            Intrinsics.checkNotNullParameter(rhythmic, "<set-?>");
            throw null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        Long id = this.id;
        // A long cannot hold null, so a 1 or 0 presence flag is written first and the value only
        // when present.
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeStringList(this.paragraphs);
        parcel.writeString(this.author);
        parcel.writeString(this.rhythmic);
        // Written as 1 or 0 to match the readInt() != 0 test on the read side.
        parcel.writeInt(this.isCollect ? 1 : 0);
    }

    /**
     * author and rhythmic must be non-null; id and paragraphs may be null.
     */
    public PoetryBean(Long id, List<String> paragraphs, String author, String rhythmic, boolean isCollect) {
        if (author == null) {
            Intrinsics.checkNotNullParameter(author, "author");
            throw null;
        }
        if (rhythmic == null) {
            Intrinsics.checkNotNullParameter(rhythmic, "rhythmic");
            throw null;
        }
        this.id = id;
        this.paragraphs = paragraphs;
        this.author = author;
        this.rhythmic = rhythmic;
        this.isCollect = isCollect;
    }

    // Default-argument constructor: each set bit of the mask selects the default for that parameter.
    public PoetryBean(Long id, List paragraphs, String author, String rhythmic, boolean isCollect, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (bits 4 and 8) keeps id, paragraphs and isCollect from the arguments
        // but replaces author and rhythmic with empty strings.
        this((mask & 1) != 0 ? null : id, (mask & 2) == 0 ? paragraphs : null, (mask & 4) != 0 ? "" : author, (mask & 8) != 0 ? "" : rhythmic, (mask & 16) != 0 ? false : isCollect);
    }
}
