/*
 * Starts a shell process, writes the command lines and a final exit to its input, then reads its
 * output on the calling thread and its errors on a helper thread while waiting for the exit code.
 * The caller blocks until the shell ends and gets a CommandResult even when something fails, with
 * the failure in its error text rather than thrown.
 */
package com.dorberio.library.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * Runs command lines in the device's shell, or in su's when root is asked for.
 */
public final class ShellUtils {
    private static final String SH = "/system/bin/sh";
    private static final String SU = "/system/xbin/su";

    private ShellUtils() {
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        return execCommand(new String[]{command}, isRoot);
    }

    public static CommandResult execCommand(String[] commands, boolean isRoot) {
        // Stays -1 when starting, writing or waiting fails.
        int result = -1;
        StringBuilder success = new StringBuilder();
        StringBuilder error = new StringBuilder();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? SU : SH);
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                for (String command : commands) {
                    // Null entries are skipped, so {"ls", null} runs only ls; each line is written
                    // in the platform's default charset.
                    if (command != null) {
                        os.write(command.getBytes());
                        os.writeBytes("\n");
                    }
                }
                // exit ends the shell after the last command, and closing the stream when the try
                // ends sends end of input as well.
                os.writeBytes("exit\n");
                os.flush();
            }
            // The error stream is drained beside the output, so a command that fills one pipe
            // while the other is being read can't stall both sides.
            Process started = process;
            Thread errorReader = new Thread(() -> {
                try {
                    read(new BufferedReader(new InputStreamReader(started.getErrorStream())), error);
                } catch (java.io.IOException ignored) {
                }
            });
            errorReader.start();
            read(new BufferedReader(new InputStreamReader(process.getInputStream())), success);
            // Joined before waitFor so the error text is complete when the result is built.
            errorReader.join();
            result = process.waitFor();
        } catch (Exception e) {
            // The exception's message goes into the error text, for example when the shell binary
            // can't be started.
            error.append(e.getMessage());
        } finally {
            if (process != null) {
                // Kills the shell if an error cut the run short; after a normal exit it has
                // nothing left to stop.
                process.destroy();
            }
        }
        return new CommandResult(result, success.toString(), error.toString());
    }

    private static void read(BufferedReader reader, StringBuilder sb) throws java.io.IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append('\n');
        }
    }

    public static class CommandResult {
        public final int result;
        public final String successMsg;
        public final String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return "CommandResult{result=" + result + ", successMsg='" + successMsg + "', errorMsg='" + errorMsg + "'}";
        }
    }
}
