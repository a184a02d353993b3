/*
 * Sets up the process at startup and seeds the Room database once from bundled JSON. It keeps the
 * app and a main-thread Handler in static fields, installs SmartRefreshLayout defaults, and
 * registers the status-bar lifecycle callbacks. Two stored preference flags gate the seeding.
 * Poetry rows come from every asset whose name starts with "ci", and author rows come from
 * author.song.json. The database and both DAOs are lazy values built on first access through
 * initializer lambdas. Each insert reports completion and error to singleton callbacks named after
 * the flags.
 */
package com.lordara.poetry;

import app.prefs.PreferenceDelegate;
import app.home.ClearInsertDataFlagConsumer;
import app.home.ClearInsertAuthorDataFlagConsumer;
import app.home.SetInsertDataFlagAction;
import app.home.SetInsertAuthorDataFlagAction;
import app.home.LayoutConfigurer;
import app.home.LoadingViewFactory;
import app.home.ObservableMapper;
import app.home.SingleMapper;
import app.home.StatusBarLifecycleCallbacks;
import app.home.UpdateTimeViewFactory;
import app.poetry.database.AuthorDao;
import app.poetry.database.PoetryDao;
import app.poetry.main.util.ParameterizedTypeImpl;

import com.google.gson.Gson;

import android.app.Application;
import android.os.Handler;

import com.lordara.poetry.bean.AuthorBean;
import com.lordara.poetry.bean.PoetryBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class App extends Application {

    /**
     * Static accessors for the fields that onCreate sets and for the lazy poetry DAO; each unset
     * field becomes an explicit throw.
     */
    public static final class Companion {

        /**
         * 偏好设置委托属性的引用.
         */
        public static final KProperty[] $$delegatedProperties;

        static {
            // Order matters: onCreate passes slot 0 to insertDataFlag and slot 1 to
            // insertAuthorDataFlag, so each delegate gets its own property reference.
            KProperty[] properties = new KProperty[2];
            PropertyReference1Impl hasInsertData = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "hasInsertData", "getHasInsertData()Z");
            Reflection.property1(hasInsertData);
            properties[0] = hasInsertData;
            PropertyReference1Impl hasInsertAuthorData = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "hasInsertAuthorData", "getHasInsertAuthorData()Z");
            Reflection.property1(hasInsertAuthorData);
            properties[1] = hasInsertAuthorData;
            $$delegatedProperties = properties;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Any call before onCreate assigns instance throws UninitializedPropertyAccessException,
         * and DatabaseInitializer calls this, so the database can only be built after that
         * assignment.
         */
        public final Application getInstance() {
            Application instance = App.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return instance;
        }

        /**
         * Created in onCreate without a Looper argument, the Handler posts to the thread that ran
         * onCreate, which is the main thread.
         */
        public final Handler getHandler() {
            Handler handler = App.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            return handler;
        }

        /**
         * The first call runs DaoInitializer, which in turn forces database$delegate to build the
         * database; later calls return the same DAO.
         */
        public final PoetryDao getDao() {
            return (PoetryDao) dao$delegate.getValue();
        }

    }

    public static final Companion companion = new Companion(null);

    public static Application instance;

    public static Handler handler;

    /**
     * 记录是否插入过数据.
     */
    public static final PreferenceDelegate insertDataFlag =
            new PreferenceDelegate("insert_data", false);

    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first reads still build one
     * database, which dao$delegate and authorDao$delegate both read.
     */
    public static final Lazy database$delegate =
            LazyKt.lazy(DatabaseInitializer.INSTANCE);

    public static final Lazy dao$delegate =
            LazyKt.lazy(DaoInitializer.INSTANCE);

    public static final Lazy authorDao$delegate =
            LazyKt.lazy(AuthorDaoInitializer.INSTANCE);

    /**
     * 记录是否插入过作者数据.
     */
    public static final PreferenceDelegate insertAuthorDataFlag =
            new PreferenceDelegate("insert_author_data", false);

    @Override public void onCreate() {
        try {
            super.onCreate();

            // Assigned before anything below touches a DAO, because building the database reads it
            // through getInstance.
            instance = this;
            handler = new Handler();
            registerActivityLifecycleCallbacks(new StatusBarLifecycleCallbacks(this));
            // These static defaults apply to every SmartRefreshLayout created after these calls.
            SmartRefreshLayout.setDefaultRefreshInitializer(LayoutConfigurer.INSTANCE);
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(UpdateTimeViewFactory.INSTANCE);
            SmartRefreshLayout.setDefaultRefreshFooterCreator(LoadingViewFactory.INSTANCE);

            if (companion == null) {
                throw null;
            }
            // Seeding runs only while the stored "insert_data" flag reads false, which is its
            // default, so it repeats on every launch until true is stored.
            if (!(Boolean) insertDataFlag.getValue(Companion.$$delegatedProperties[0])) {
                List<PoetryBean> list = new ArrayList<>();
                // list("") lists the asset root, and the match is case-sensitive. For example,
                // with ci0.json, ci1.json, Ci.json and author.song.json, only the first two are
                // read.
                String[] array = getAssets().list("");
                if (array != null) {
                    List<String> assetNames = new ArrayList<>();
                    for (String name : array) {
                        Intrinsics.checkNotNullExpressionValue(name, "it");
                        if (StringsKt.startsWith(name, "ci", false)) {
                            assetNames.add(name);
                        }
                    }
                    int index = 0;
                    for (String item : assetNames) {
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Each matching file is read whole into memory, parsed as a JSON array of
                        // PoetryBean, and appended, so all files go into one insert. With no
                        // match, the list stays empty and insert still runs.
                        InputStream input = getAssets().open(item);
                        Intrinsics.checkNotNullExpressionValue(input, "assets.open(item)");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Throwable failure = null;
                        try {
                            ByteStreamsKt.copyTo(input, baos, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        } catch (Throwable e) {
                            failure = e;
                            throw e;
                        } finally {
                            // closeFinally closes the stream even when copying fails, adding any
                            // close error as suppressed to the copy failure rather than hiding it.
                            CloseableKt.closeFinally(input, failure);
                        }
                        index++;
                        String json = baos.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "baos.toString()");
                        Object data = new Gson().fromJson(json,
                                new ParameterizedTypeImpl(PoetryBean.class));
                        Intrinsics.checkNotNullExpressionValue(data, "Gson().fromJson(this, Pa…dTypeImpl(T::class.java))");
                        list.addAll((List<PoetryBean>) data);
                    }
                }
                // This may be the first DAO access, so it can trigger the whole database build
                // described in DatabaseInitializer.
                Completable insert = companion.getDao().insert(list).compose(SingleMapper.INSTANCE);
                SetInsertDataFlagAction onComplete = SetInsertDataFlagAction.INSTANCE;
                ClearInsertDataFlagConsumer onError = ClearInsertDataFlagConsumer.INSTANCE;
                if (insert == null) {
                    throw null;
                }
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(onError, "onError is null");
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second.
                insert.subscribe(new CallbackCompletableObserver(onError, onComplete));
            }

            if (companion == null) {
                throw null;
            }
            // Same one-time pattern keyed on "insert_author_data", but with one fixed asset; if
            // that asset is absent, open throws and the outer catch rethrows it.
            if (!(Boolean) insertAuthorDataFlag.getValue(Companion.$$delegatedProperties[1])) {
                List<AuthorBean> list = new ArrayList<>();
                InputStream input = getAssets().open("author.song.json");
                Intrinsics.checkNotNullExpressionValue(input, "assets.open(\"author.song.json\")");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Throwable failure = null;
                try {
                    ByteStreamsKt.copyTo(input, baos, ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, failure);
                }
                String json = baos.toString();
                Intrinsics.checkNotNullExpressionValue(json, "baos.toString()");
                Object data = new Gson().fromJson(json,
                        new ParameterizedTypeImpl(AuthorBean.class));
                Intrinsics.checkNotNullExpressionValue(data, "Gson().fromJson(this, Pa…dTypeImpl(T::class.java))");
                list.addAll((List<AuthorBean>) data);
                if (companion == null) {
                    throw null;
                }
                // AuthorDao comes from authorDao$delegate, not the poetry DAO.
                Completable insert = ((AuthorDao) authorDao$delegate.getValue()).insert(list)
                        .compose(ObservableMapper.INSTANCE);
                SetInsertAuthorDataFlagAction onComplete = SetInsertAuthorDataFlagAction.INSTANCE;
                ClearInsertAuthorDataFlagConsumer onError = ClearInsertAuthorDataFlagConsumer.INSTANCE;
                if (insert == null) {
                    throw null;
                }
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(onError, "onError is null");
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                insert.subscribe(new CallbackCompletableObserver(onError, onComplete));
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the asset calls, such as IOException, are rethrown unchanged
            // and unwrapped, so startup fails with the original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 不声明受检异常而重新抛出.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the same object; the return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
