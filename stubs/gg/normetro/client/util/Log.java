// Stand-in for the client's script log: lines go to standard output.
package gg.normetro.client.util;

public class Log
{
    public static void info(String message)
    {
        System.out.println("[INFO] " + message);
    }

    public static void error(String message, Throwable cause)
    {
        System.out.println("[ERROR] " + message + ": " + cause);
    }
}
