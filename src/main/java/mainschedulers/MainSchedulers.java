package mainschedulers;

/**
 * The main-thread scheduler of {@link schedulers.MainSchedulers}, under the name its callers here
 * use.
 */
public class MainSchedulers extends schedulers.MainSchedulers {
}
