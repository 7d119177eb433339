/*
 * Decrypts RSA ciphertext with a Base64-encoded PKCS#8 private key, working through the input in
 * fixed-size blocks and joining the plaintext pieces. There are only constants and static methods,
 * so no state is kept between calls. main runs one decryption with a stored key, then shows that a
 * map entry reflects later changes to the object put into it.
 */
package com.zenratix.kankanlife.wallet;

import com.zenratix.kankanlife.utils.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;

public class RSAUtils {
	public static final String KEY_ALGORITHM = "RSA";

	public static final String ALG_PROVIDER = "mockAlgorithm";

	private static final int KEY_SIZE = 2048;

	//数字签名，密钥算法
	public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

	public static final String SIGNATURE_ALGORITHM_SHA1 = "SHA1WithRSA";

	private static final String PUBLIC_KEY = "RSAPublicKey";

	private static final String PRIVATE_KEY = "RSAPrivateKey";

	/**
	 * Largest plaintext chunk per RSA operation: a 2048-bit key gives 256-byte blocks, and PKCS#1
	 * v1.5 padding takes 11 of them, leaving 245.
	 */
	private final static int MAX_ENCRYPT_BLOCK = 245;

	/**
	 * Each ciphertext block of a 2048-bit key is 2048 / 8 = 256 bytes, so decryption steps through
	 * the input 256 bytes at a time.
	 */
	private static final int MAX_DECRYPT_BLOCK = 256;


	/**
	 * 用私钥解密
	 *
	 * @param encryptedData 密文
	 * @param privateKey    Base64 编码的 PKCS8 私钥
	 * @return 明文
	 */
	public static byte[] decryptByPrivateKey(byte[] encryptedData,
											 String privateKey) throws Exception {
		// Base64 解码密钥
		byte[] keyBytes = Base64.decode(privateKey);
		// 取得私钥
		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PrivateKey priKey = keyFactory.generatePrivate(pkcs8KeySpec);
		// 对数据解密
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, priKey);
		int inputLen = encryptedData.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段解密
		while (inputLen - offSet > 0) {
			// Each block is decrypted by its own doFinal call. For 512 bytes of input, the passes
			// start at offsets 0 and 256 and take 256 bytes each. An empty array skips the loop
			// and yields an empty result.
			if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
				cache = cipher.doFinal(encryptedData, offSet,
						MAX_DECRYPT_BLOCK);
			} else {
				cache = cipher.doFinal(encryptedData, offSet, inputLen
						- offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			// The offset is computed from the block count, so after block i it is always i * 256.
			offSet = i * MAX_DECRYPT_BLOCK;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;

	}

	public static void main(String[] args) throws Exception {
		String str = "i5PmxaCWhKpA9hGY8YXqvzmXvhwXXmv/e0DGo8O6wEtIZ02mxlsfD+8f5wZtRapIKJWnSZtovvNs13X/Mf7TLu56Ws+6pfl7oE7K+C4BfQ+QdfO5PQV8rsUwXzW05dIDFaRUjz/J154fYltvSmV54gTX/KsnbOmOR5gwmyPf6Xnwu5KQf4TOsw0J+lMSDzZe6+knr/ywsoDeRdtIRxat5awjyNxUqauJ6/2OXSNuYtpW4AtuTqHMIY3va9e7+WXUxT9vkbKafAaR0QrsEgegX3+az0etmMCZMg44jbg8wAMIxCffRhky8n4TBSLM0om8XglebIuAORjoUfpmRNWOCDqp6fGjx7M39gP9f2QEEZyW0yyhdcx0tLdEzdr/sYGMkBthx3Po7UDc9XB1KBnthxMNxcVfO/TE4bX/3+mUPR/ZXMfnCDhHVy/MRw+iPpvt7evRRWGo2sZ3U07WOHpWwWI3RQ4YRgoqGPDJhJ9R/6cXrkl/JoJusnCVgPnV58+9ESAga9kLweUtcWRx5rq1crzcDLo0uTUOXjHpOMBFd4hp71UyS+HTH3EkWYkOdxBR/CHSeiow0FMkDXTxqbVlkKc4KZ8LhPsX+zLnQI006v5RU4hPAmguQ8PPu93O++x9dVMqQAslvfzf/AUPGSAbot1fX4/cVqet1e/LHbypA84=";
		byte[] dec = Base64.decode(str);
		// The decrypted bytes are discarded; the call only shows whether decryption throws.
		decryptByPrivateKey(dec, RetrofitWallet.privateKey);
		HashMap<String, BankInfo> bankInfoMap = new HashMap<>();
		BankInfo bankInfo = new BankInfo();
		bankInfo.setBank_num("1111111111");
		bankInfo.setBank_name("工商");
		bankInfoMap.put("my", bankInfo);
		bankInfoMap.get("my");
		System.out.println("改变前"+bankInfoMap.get("my").toString());
		// The map holds a reference to this same BankInfo, so the second lookup sees the new
		// number rather than the one present at put time.
		bankInfo.setBank_num("2222222222");
		System.out.println("改变后"+bankInfoMap.get("my").toString());



	}

}
