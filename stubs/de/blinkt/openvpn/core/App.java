// Stand-in for the Application class (de.blinkt.openvpn.core.App) of the de.blinkt.openvpn VPN
// library (an OpenVPN-for-Android fork that no registry serves); the app's VertexApplication
// extends it. A new Application is a new process: the library's process-wide state starts empty.
package de.blinkt.openvpn.core;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        StandInConnection.reset();
        VpnStatus.reset(this);
    }
}
