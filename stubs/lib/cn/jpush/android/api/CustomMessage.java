/*
 * Stand-in for JPush's CustomMessage: the text of a pushed custom (in-app) message.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
