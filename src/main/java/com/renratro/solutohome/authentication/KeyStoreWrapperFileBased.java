/*
 * Keeps key pairs in a PKCS12 keystore saved as keystore.p12 in app-private storage. Each get or
 * generateAndPersist call takes a process-wide lock and loads the keystore from the file, or
 * starts an empty one when the file cannot be read. It then either reads the entry for the alias
 * or adds a new entry and writes the whole keystore back. Public keys are kept inside self-signed
 * certificates, because a private-key entry needs a certificate chain.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import com.renratro.diframework.ForApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.bouncycastle.jce.X509Principal;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public class KeyStoreWrapperFileBased implements KeyStoreWrapper {

    /**
     * Static lock shared by all instances, so loading, changing and saving the single keystore
     * file happen one caller at a time.
     */
    private static Object syncObject = new Object();

    private Context context;

    public KeyStoreWrapperFileBased(@ForApplication Context context) {
        this.context = context;
    }

    @Override
    public KeyPair get(String alias) throws KeyStoreException {
        synchronized (syncObject) {
            KeyStore keyStore = getOrCreateKeyStore();

            try {
                // A missing alias gives a null key, which this method returns as a null pair
                // rather than an error.
                Key key = keyStore.getKey(alias, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
                KeyPair keyPair = null;

                if (key != null) {
                    // Only private-key entries can become a pair; the public half is read from the
                    // certificate stored with the entry.
                    if (key instanceof PrivateKey) {
                        Certificate cert = keyStore.getCertificate(alias);
                        PublicKey publicKey = cert.getPublicKey();
                        keyPair = new KeyPair(publicKey, (PrivateKey) key);
                    } else {
                        throw new KeyStoreException("Key found, but not from current type. type found: " + key.getClass().getSimpleName());
                    }
                }

                return keyPair;
            } catch (Exception e) {
                throw new KeyStoreException("Failed to get private key from key store: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Callers hold syncObject around this; it reads a fresh copy from disk on every call rather
     * than caching one.
     */
    private KeyStore getOrCreateKeyStore() throws KeyStoreException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("PKCS12");

            try {
                //try to load existing keystore:
                FileInputStream inputStream = context.openFileInput("keystore.p12");
                try {
                    keyStore.load(inputStream, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch(IOException ex) {
                try {
                    //load a new empty keystore
                    keyStore.load(null);
                } catch (Exception ex2) {
                    throw new KeyStoreException("Failed to load keystore", ex2);
                }
            }
        }  catch(Exception ex) {
            throw new KeyStoreException("Failed to load keystore", ex);
        }

        return keyStore;
    }

    @Override
    public KeyPair generateAndPersist(String alias, String algorithm, String subject) throws KeyStoreException {

        synchronized (syncObject) {
            KeyStore keyStore = getOrCreateKeyStore();

            try {
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm);
                // The key size is fixed at 2048 bits whatever algorithm is passed.
                keyGen.initialize(2048);

                KeyPair keyPair = keyGen.generateKeyPair();

                X509Certificate[] certificate = new X509Certificate[]{generateCertificate(keyPair, subject)};

                // Setting an existing alias replaces its entry; the full keystore is then written
                // over keystore.p12, so other aliases loaded above are kept.
                keyStore.setKeyEntry(alias, keyPair.getPrivate(), "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray(), certificate);

                FileOutputStream outputStream = context.openFileOutput("keystore.p12", Context.MODE_PRIVATE);
                try {
                    keyStore.store(outputStream, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }

                return keyPair;
            } catch (Exception e) {
                throw new KeyStoreException("Failed to generate keypair", e);
            }
        }
    }

    /**
     * Builds a self-signed certificate: issuer and subject are the same CN, the serial is always
     * 1, and it is signed with the pair's own private key through the BC provider, which must be
     * installed for generate to succeed.
     */
    private X509Certificate generateCertificate(KeyPair keyPair, String subject) throws KeyStoreException {
        Calendar startDate = new GregorianCalendar();
        GregorianCalendar endDate = new GregorianCalendar();
        // Validity runs from now to 500 years later, so the certificate does not expire in use.
        endDate.add(Calendar.YEAR, 500);

        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();

        certGen.setSerialNumber(BigInteger.valueOf(1));

        certGen.setSubjectDN(new X509Principal("CN=" + subject));
        certGen.setIssuerDN(new X509Principal("CN=" + subject));

        certGen.setPublicKey(keyPair.getPublic());

        certGen.setNotBefore(startDate.getTime());
        certGen.setNotAfter(endDate.getTime());

        // The signature algorithm is fixed, so the key pair must be of a type it can sign with;
        // otherwise generate fails and the error becomes a KeyStoreException.
        certGen.setSignatureAlgorithm("SHA1WithRSAEncryption");
        PrivateKey signingKey = keyPair.getPrivate();

        try {
            X509Certificate cert = certGen.generate(signingKey, "BC");
            return cert;
        } catch(Exception e) {
            throw new KeyStoreException("Failed to export public key to certificate", e);
        }
    }
}
