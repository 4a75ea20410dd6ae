// Stand-in for the AMap search SDK (com.amap.api.services): the answer of an address-to-point search, which nothing here asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
