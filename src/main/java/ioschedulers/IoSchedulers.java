package ioschedulers;

/**
 * The io scheduler of {@link schedulers.IoSchedulers}, under the name its callers here use.
 */
public class IoSchedulers extends schedulers.IoSchedulers {
}
