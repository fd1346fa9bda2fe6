package tracking;

/**
 * Told when an advert of a marquee comes into view: whether the marquee is in its compact form,
 * and the advert's id.
 */
public interface AdvertExposureListener {
    void onExposure(boolean compact, int advertId);
}
