package relay;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * STAND-IN for the screen-share relay service, a server that cannot be had here. A TLS socket
 * server on localhost at the port the app dials (RelayConnectionFactory: 80), with a self-signed
 * certificate for the relay's name "relay-service.example", made at run time. It reads the relay
 * header (1, 1, session id) and then the device's framed messages (int type, int size, payload;
 * little-endian), records them, and sends the technician's messages in the same framing.
 */
public final class RelayServer implements Closeable {
    public static final String HOST_NAME = "relay-service.example";

    private static KeyStore sKeyStore;

    /** One message from the device. */
    public static final class Received {
        public final int type;
        public final byte[] payload;

        Received(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        public int intAt(int index) {
            return ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt(index * 4);
        }
    }

    private final SSLServerSocket mServer;
    private final String mSessionId;
    private final List<Received> mReceived = new ArrayList<>();
    private final List<String> mLog = new ArrayList<>();
    private Socket mDevice;
    private boolean mDeviceClosed;

    /**
     * Makes this JVM trust the relay as a device trusts it: the certificate goes into the trust
     * store the platform's default trust manager reads (javax.net.ssl.trustStore; call this before
     * anything builds that trust manager, e.g. before TrustKit is initialised), and the default host
     * name verifier becomes the one Android has (the JVM's own rejects every name).
     */
    public static synchronized void trustRelayCertificate() throws Exception {
        if (sKeyStore != null) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        X500Principal name = new X500Principal("CN=" + HOST_NAME);
        X509V3CertificateGenerator certificate = new X509V3CertificateGenerator();
        certificate.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        certificate.setIssuerDN(name);
        certificate.setSubjectDN(name);
        certificate.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        certificate.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        certificate.setPublicKey(keyPair.getPublic());
        certificate.setSignatureAlgorithm("SHA256withRSA");
        certificate.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, HOST_NAME)));
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(certificate.generate(keyPair.getPrivate()).getEncoded()));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("relay", keyPair.getPrivate(), "relay".toCharArray(), new X509Certificate[]{cert});
        // The JDK's CAs stay trusted; the relay's certificate is added to them.
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream cacerts = new FileInputStream(new File(System.getProperty("java.home"), "lib/security/cacerts"))) {
            trustStore.load(cacerts, null);
        } catch (IOException e) {
            trustStore.load(null, null);
        }
        trustStore.setCertificateEntry("relay-stand-in", cert);
        File trustFile = File.createTempFile("relay-trust", ".p12");
        trustFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trustStore.store(out, "relay".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", trustStore.getType());
        System.setProperty("javax.net.ssl.trustStorePassword", "relay");
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        sKeyStore = keyStore;
    }

    /**
     * Listens on localhost at the given port for the device of the given session.
     */
    public static RelayServer start(int port, String sessionId) throws Exception {
        trustRelayCertificate();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(sKeyStore, "relay".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("localhost"), port));
        final RelayServer relay = new RelayServer(server, sessionId);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                relay.serve();
            }
        }, "relay-stand-in");
        thread.setDaemon(true);
        thread.start();
        return relay;
    }

    private RelayServer(SSLServerSocket server, String sessionId) {
        mServer = server;
        mSessionId = sessionId;
    }

    private void serve() {
        try (Socket device = mServer.accept()) {
            DataInputStream in = new DataInputStream(device.getInputStream());
            byte[] header = new byte[2 + mSessionId.getBytes(StandardCharsets.UTF_8).length];
            in.readFully(header);
            String sessionId = new String(header, 2, header.length - 2, StandardCharsets.UTF_8);
            log("header " + header[0] + "," + header[1] + " session " + sessionId);
            if (header[0] != 1 || header[1] != 1 || !mSessionId.equals(sessionId)) {
                return;
            }
            synchronized (this) {
                mDevice = device;
                notifyAll();
            }
            while (true) {
                byte[] frame = new byte[8];
                in.readFully(frame);
                ByteBuffer fields = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
                int type = fields.getInt();
                byte[] payload = new byte[fields.getInt()];
                in.readFully(payload);
                log("received type " + type + ", " + payload.length + " bytes");
                synchronized (this) {
                    mReceived.add(new Received(type, payload));
                    notifyAll();
                }
            }
        } catch (IOException e) {
            log("device connection ended: " + e);
        } finally {
            synchronized (this) {
                mDeviceClosed = true;
                notifyAll();
            }
        }
    }

    /**
     * Sends one technician message; the frame goes out in one write. The TLS stream sends it on
     * write, so there is no flush, which would fail once a device that reads a Disconnect closes.
     */
    public void send(int type, int... values) throws IOException {
        ByteBuffer frame = ByteBuffer.allocate(8 + values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(type).putInt(values.length * 4);
        for (int value : values) {
            frame.putInt(value);
        }
        Socket device;
        synchronized (this) {
            device = mDevice;
        }
        log("sending type " + type);
        OutputStream out = device.getOutputStream();
        out.write(frame.array());
    }

    /**
     * Waits until the device is connected (true) or the time is up.
     */
    public synchronized boolean awaitConnected(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (mDevice == null && !mDeviceClosed && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return mDevice != null;
    }

    /**
     * Waits for the first message of the type, or returns null when the time is up.
     */
    public synchronized Received await(int type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Received received : mReceived) {
                if (received.type == type) {
                    return received;
                }
            }
            if (mDeviceClosed || System.currentTimeMillis() >= end) {
                return null;
            }
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
    }

    /**
     * Waits until the device has closed the connection (true) or the time is up.
     */
    public synchronized boolean awaitClosed(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!mDeviceClosed && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return mDeviceClosed;
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(mReceived);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(mLog);
    }

    private synchronized void log(String line) {
        mLog.add(line);
    }

    @Override
    public void close() throws IOException {
        mServer.close();
        Socket device;
        synchronized (this) {
            device = mDevice;
        }
        if (device != null) {
            device.close();
        }
    }
}
