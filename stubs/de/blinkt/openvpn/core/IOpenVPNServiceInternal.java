// Stand-in for the IOpenVPNServiceInternal binder interface of the de.blinkt.openvpn VPN library
// (an OpenVPN-for-Android fork that no registry serves). Only the calls the app makes on it
// (MainActivity, VpnActionCallback); written from those callers, not from the library's source.
// The service runs in the app's process, so only the local binder is supported (no proxy).
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

    /** Stops the running VPN; true if one was running. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    /** The app's access policy as JSON ({"access":[...],"forbid":[...]}) for the next connection. */
    void setPolicy(String json) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder from OpenVPNService; null for null or a foreign binder. */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
