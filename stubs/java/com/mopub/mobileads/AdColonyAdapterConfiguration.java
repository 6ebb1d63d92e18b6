// Stand-in for the MoPub SDK, an ad service that is not rebuilt here: a load answers later on the
// main thread, filling when an ad unit id is given and failing when it is blank.
package com.mopub.mobileads;

/**
 * Empty here, unlike the real adapter class.
 */
public class AdColonyAdapterConfiguration {
}
