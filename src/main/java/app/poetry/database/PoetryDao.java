/*
 * Contract for poem storage as deferred RxJava sources: paged listing and paged keyword search,
 * exact filters by rhythmic and author, and collected poems. It also lists the distinct author and
 * rhythmic values and offers batch insert and update.
 */
package app.poetry.database;

import com.lordara.poetry.bean.PoetryBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PoetryDao {
    Single<List<PoetryBean>> findPage(int limit, int offset);

    Single<List<PoetryBean>> findByRhythmic(String rhythmic);

    Single<List<String>> findAllAuthors();

    Single<List<String>> findAllRhythmics();

    Single<List<PoetryBean>> findCollected();

    Single<List<PoetryBean>> findByAuthor(String author);

    Single<List<PoetryBean>> search(String keyword, int limit, int offset);

    Completable update(PoetryBean... poetryBeans);

    Completable insert(List<PoetryBean> poetries);
}
