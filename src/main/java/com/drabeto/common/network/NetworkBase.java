/*
 * Abstract base class that declares no members or behaviour of its own.
 */
package com.drabeto.common.network;

public abstract class NetworkBase {
}
