// Stand-in for the Fast Android Networking library's request error (see AndroidNetworking).
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
