package app.poetry.database;

import com.lordara.poetry.bean.PoetryBean;

import h.a.h_2;

import java.util.List;

public interface PoetryDao {
    h_2<List<PoetryBean>> findPage(int limit, int offset);

    h_2<List<PoetryBean>> findByRhythmic(String rhythmic);

    h_2<List<String>> findAllAuthors();

    h_2<List<String>> findAllRhythmics();

    h_2<List<PoetryBean>> findCollected();

    h_2<List<PoetryBean>> findByAuthor(String author);

    /**
     * keyword is matched as a substring of rhythmic, author or paragraphs; limit and offset page
     * the matches.
     */
    h_2<List<PoetryBean>> search(String keyword, int limit, int offset);

    /**
     * Rows are found by id; a bean whose id matches no row changes nothing.
     */
    h.a.a_2 update(PoetryBean... poetryBeans);

    h.a.a_2 insert(List<PoetryBean> poetries);
}
