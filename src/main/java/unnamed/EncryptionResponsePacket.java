/*
 * Carries a shared secret key and a payload, both encrypted with the receiver's public key, as two
 * byte arrays; the receiver reads them, then recovers each with its private key.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptionResponsePacket implements Packet {
   /**
    * Empty arrays by default, so writing an instance built with the no-arg constructor sends two
    * empty arrays.
    */
   private byte[] encryptedKey = new byte[0];
   private byte[] encryptedData = new byte[0];

   public EncryptionResponsePacket() {
   }

   public EncryptionResponsePacket(SecretKey key, PublicKey publicKey, byte[] data) {
      this.encryptedKey = CryptUtil.encrypt(publicKey, key.getEncoded());
      this.encryptedData = CryptUtil.encrypt(publicKey, data);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.encryptedKey = buffer.readByteArray();
      this.encryptedData = buffer.readByteArray();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByteArray(this.encryptedKey);
      buffer.writeByteArray(this.encryptedData);
   }

   public void accept(ServerLoginHandler visitor) {
      visitor.handle(this);
   }

   public SecretKey decryptKey(PrivateKey privateKey) {
      return CryptUtil.decryptSharedKey(privateKey, this.encryptedKey);
   }

   public byte[] decryptData(PrivateKey privateKey) {
      // A null private key returns the stored bytes without decrypting them.
      return privateKey == null?this.encryptedData:CryptUtil.decrypt(privateKey, this.encryptedData);
   }

   @Override
   public void accept(PacketHandler visitor) {
      // Throws ClassCastException if the handler is not a ServerLoginHandler.
      this.accept((ServerLoginHandler)visitor);
   }
}
