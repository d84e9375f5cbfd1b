// Replacement for the OSS service (object storage, not to be had here): a small HTTP server on a JDK
// server socket that keeps each PUT object in memory under its bucket and key and answers as OSS does
// for a put: 200 with ETag, Content-MD5 and x-oss-request-id, spelt as OSS spells them (the OSS SDK
// reads response headers case-sensitively; the JDK's HttpServer would rename them "Etag" etc.). An
// unknown bucket gets OSS's 404 NoSuchBucket error document. Requests come path-style (/bucket/key), as
// the OSS SDK sends them to an IP endpoint.
// Run: java -cp target/classes oss.server.OssServer 9000 your-oss-bucket
package oss.server;

import java.io.BufferedInputStream;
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
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {
    private final Set<String> buckets;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final ServerSocket socket;

    /** Serves the given buckets on 127.0.0.1:port (0 picks a free port). */
    public OssServer(int port, String... buckets) throws IOException {
        this.buckets = Set.of(buckets);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                // Connections are served one at a time on this thread and closed after one
                // response, whereas OSS keeps HTTP/1.1 connections open for further requests.
                try (Socket s = socket.accept()) {
                    handle(new BufferedInputStream(s.getInputStream()), s.getOutputStream());
                } catch (Exception e) {
                    // stopped, or the client went away
                }
            }
        }, "oss-server");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws Exception {
        OssServer oss = new OssServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("OSS on " + oss.endpoint() + " with buckets " + oss.buckets);
        Thread.currentThread().join(); // serves until stopped
    }

    public String endpoint() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** The object stored under bucket and key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void handle(InputStream in, OutputStream out) throws IOException, NoSuchAlgorithmException {
        String[] request = line(in).split(" ");
        int length = 0;
        // No Authorization header or signature is checked, whereas OSS rejects a request whose
        // signature does not match with 403.
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            if (header.regionMatches(true, 0, "Content-Length:", 0, 15)) length = Integer.parseInt(header.substring(15).trim());
        }
        byte[] body = in.readNBytes(length);
        String[] path = URI.create(request[1]).getPath().substring(1).split("/", 2);
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (!buckets.contains(path[0])) {
            error(out, "404 Not Found", "NoSuchBucket", "The specified bucket does not exist.", requestId);
        } else if (!request[0].equals("PUT") || path.length < 2 || path[1].isEmpty()) {
            error(out, "405 Method Not Allowed", "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
        } else {
            objects.put(path[0] + "/" + path[1], body);
            System.out.println("OSS stored " + path[0] + "/" + path[1] + " (" + body.length + " bytes)");
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02X", b));
            answer(out, "200 OK", "x-oss-request-id: " + requestId + "\r\nETag: \"" + hex + "\"\r\nContent-MD5: "
                    + Base64.getEncoder().encodeToString(md5) + "\r\n", new byte[0]);
        }
    }

    private static void error(OutputStream out, String status, String code, String message, String requestId) throws IOException {
        answer(out, status, "x-oss-request-id: " + requestId + "\r\nContent-Type: application/xml\r\n",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                        + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(OutputStream out, String status, String headers, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

}
