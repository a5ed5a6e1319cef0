package com.veldenix.kapdiya.mylibrary;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.HttpConnection;

/**
 * Creates {@link HttpConnection} instances bound to a socket.
 */
public interface HttpConnectionFactory<T extends HttpConnection> {

    /**
     * Implementations may throw IOException while wrapping the given socket.
     */
    T createConnection(Socket socket) throws IOException;

}
