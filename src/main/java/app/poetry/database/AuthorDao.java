/*
 * Contract for author storage: a deferred bulk insert and a single-author lookup by exact name.
 */
package app.poetry.database;

import com.lordara.poetry.bean.AuthorBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AuthorDao {
    Completable insert(List<AuthorBean> list);

    Single<AuthorBean> findByName(String name);

}
