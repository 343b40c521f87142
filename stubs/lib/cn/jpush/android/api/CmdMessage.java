/*
 * Stand-in for JPush's CmdMessage: the text of a command result.
 */
package cn.jpush.android.api;

public class CmdMessage {
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{msg='" + msg + "'}";
    }
}
