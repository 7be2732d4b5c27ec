// Stand-in for Google Play services' GoogleApiClient, the handle of a games-service connection.
// Here it only names the local player's session that GameHelper signs in; the Games stand-in takes it.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
