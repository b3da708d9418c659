/*
 * Stand-in for the app's chat server (the host that ChatApi and WebSocketService name), which
 * can't be had: on 127.0.0.1 it takes the app's web sockets (RFC 6455: the handshake, text frames
 * both ways, ping and close), sends each open socket the messages its caller delivers, and records
 * the sockets' request targets and the text the app sends. Every other request it passes on to the
 * HTTP stand-in that it is given, so that one address serves the chat server's HTTP API and its
 * socket, as the real server does. The app is pointed at it as at the HTTP stand-in.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatServer implements Closeable {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");

    private final int backendPort;
    private final ServerSocket server;
    private final List<OutputStream> sockets = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> received = new ArrayList<>();

    public ChatServer(BackendServer backend) throws IOException {
        backendPort = URI.create(backend.url()).getPort();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        start(() -> {
            while (!server.isClosed()) {
                Socket socket = server.accept();
                start(() -> serve(socket));
            }
        });
    }

    /** The address to point the app at, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The request targets of the sockets opened so far, e.g. /websocket?uid=42, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The text that the app sent on its sockets, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Sends the text to every open socket; returns how many got it. */
    public synchronized int deliver(String text) {
        int sent = 0;
        for (OutputStream out : sockets) {
            try {
                writeFrame(out, 0x1, text.getBytes(StandardCharsets.UTF_8));
                sent++;
            } catch (IOException e) {
                // that socket is gone
            }
        }
        return sent;
    }

    private void serve(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        byte[] head = readHead(in);
        String headers = new String(head, StandardCharsets.ISO_8859_1);
        Matcher key = KEY.matcher(headers);
        if (!key.find()) {
            passOn(socket, head);
            return;
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept(key.group(1)) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        synchronized (this) {
            requests.add(headers.split(" ")[1]);
            sockets.add(out);
        }
        try {
            DataInputStream frames = new DataInputStream(in);
            while (true) {
                int first = frames.readUnsignedByte();
                int second = frames.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = frames.readUnsignedShort();
                } else if (length == 127) {
                    length = frames.readLong();
                }
                byte[] mask = new byte[4];
                // A frame without the mask bit is read as it is, since the mask stays zero; RFC
                // 6455 has a server close the connection on an unmasked client frame.
                if ((second & 0x80) != 0) {
                    frames.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                frames.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Continuation frames (opcode 0) are read and dropped, so a text message sent in
                // fragments keeps only its first frame in received; RFC 6455 has the receiver join
                // the fragments into one message.
                int opcode = first & 0x0f;
                synchronized (this) {
                    if (opcode == 0x1) {
                        received.add(new String(payload, StandardCharsets.UTF_8));
                    } else if (opcode == 0x9) {
                        writeFrame(out, 0xA, payload);
                    } else if (opcode == 0x8) {
                        writeFrame(out, 0x8, payload);
                        break;
                    }
                }
            }
        } finally {
            synchronized (this) {
                sockets.remove(out);
            }
            socket.close();
        }
    }

    /** Pipes a plain HTTP connection to the HTTP stand-in, both ways, starting with what was read. */
    private void passOn(Socket client, byte[] head) throws IOException {
        Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
        backend.getOutputStream().write(head);
        start(() -> pipe(backend.getInputStream(), client.getOutputStream(), client, backend));
        pipe(client.getInputStream(), backend.getOutputStream(), client, backend);
    }

    private static void pipe(InputStream in, OutputStream out, Socket a, Socket b) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } finally {
            a.close();
            b.close();
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; last4 != 0x0d0a0d0a && (b = in.read()) >= 0; ) {
            head.write(b);
            last4 = (last4 << 8) | b;
        }
        return head.toByteArray();
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void start(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                // the connection or the server closed
            }
        }, "chat-server");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (OutputStream out : new ArrayList<>(sockets)) {
                out.close();
            }
        }
    }
}
