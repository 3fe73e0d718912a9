/*
 * Declares an empty client class with no fields or methods.
 */
package com.telriren.explorerscompass.client;

public class ExplorersCompassClient {

}
