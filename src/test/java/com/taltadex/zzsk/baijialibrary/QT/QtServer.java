/*
 * Starts a BusinessServer for a test class, waiting up to 300000 ms for its registry and tenant
 * ports to be free. If binding still fails, it retries until the deadline has passed and then
 * rethrows.
 */
package com.taltadex.zzsk.baijialibrary.QT;

import java.net.InetSocketAddress;
import java.net.Socket;

import stubserver.BusinessServer;

/** Test helper: starts the server stand-in once its ports are free (other builds on this machine may hold them a while). */
public final class QtServer {
    private QtServer() {
    }

    public static BusinessServer start() throws Exception {
        long deadline = System.currentTimeMillis() + 300000;
        while (true) {
            // Polls every 50 ms; once past the deadline it stops waiting and tries to start
            // anyway.
            while (!free() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            try {
                return BusinessServer.start();
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                // A random pause of 500 to 2500 ms keeps runs that hit the same ports from
                // retrying in step.
                Thread.sleep(500 + (long) (Math.random() * 2000));
            }
        }
    }

    private static boolean free() {
        int last = BusinessServer.FIRST_TENANT_PORT + BusinessServer.TENANTS.length - 1;
        // The first pass probes REGISTRY_PORT, then each tenant port follows; any accepted
        // connection means a port is taken.
        for (int port = BusinessServer.FIRST_TENANT_PORT - 1; port <= last; port++) {
            int probe = port < BusinessServer.FIRST_TENANT_PORT ? BusinessServer.REGISTRY_PORT : port;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(BusinessServer.HOST, probe), 200);
                return false;
            } catch (Exception e) {
                // nobody listens there
            }
        }
        return true;
    }
}
