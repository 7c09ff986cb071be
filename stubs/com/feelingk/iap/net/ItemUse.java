/* Stand-in for the T Store purchase library (com.feelingk.iap), a billing service that no registry serves. */
package com.feelingk.iap.net;

public class ItemUse {
}
