package app.poetry.database;

import com.lordara.poetry.bean.AuthorBean;

import h.a.h_2;

import java.util.List;

public interface AuthorDao {
    h.a.a_2 insert(List<AuthorBean> list);

    /**
     * Fails rather than emitting null when no author has that name.
     */
    h_2<AuthorBean> findByName(String name);

}
