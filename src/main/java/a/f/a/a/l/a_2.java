package a.f.a.a.l;

/**
 * 判断AppBarLayout是否展开/折叠的通用接口.
 */
public interface a_2 {
}
