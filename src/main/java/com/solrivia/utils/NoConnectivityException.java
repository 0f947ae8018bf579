/*
 * IOException whose message is always "No Internet Connection", whatever the constructor receives.
 */
package com.solrivia.utils;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super();
    }

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }

}
