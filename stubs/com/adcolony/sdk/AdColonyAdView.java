// Stand-in for AdColony's banner view: a plain object that shows nothing.
package com.adcolony.sdk;

public class AdColonyAdView {
}
