package keyword;

/**
 * 一个用于标记的空接口。
 */
public interface KeywordMarker {

}
