/*
 * Produces request signatures and random strings. createSign renames short parameter keys through
 * paraMap and sorts the keys. It skips "sign" and any null or blank values, then joins the rest as
 * key=value& pairs and appends the secret. sha1 hashes that text, and createSign keeps the hash
 * from its ninth character on, in upper case.
 */
package edu.a2233;

import edu.AJProxy;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

public class Tool {
	/**
	 * If params contains both a short key and its long name, such as "a" and "appKey", both map to
	 * the same entry and whichever HashMap iterates last wins.
	 */
	public final static HashMap<String,String> paraMap=new HashMap<String,String>();
	static {
		paraMap.put("a", "appKey");
		paraMap.put("o", "cpOrderId");
		paraMap.put("t", "timestamp");
		paraMap.put("v", "voucherId");
		paraMap.put("e", "cpExtra");
		paraMap.put("pName", "productName");
		paraMap.put("pCode", "productCode");
		paraMap.put("pCount", "productCount");
		paraMap.put("amount", "payAmount");
		paraMap.put("type", "payType");
	}
	/**
	 * Returns null for null or empty input or any digest failure; otherwise it returns 40
	 * lowercase hex characters for the 20-byte digest.
	 */
	public static final String sha1(String msg) {  
		if (msg == null || msg.length() == 0) {  
			return null;  
		}  
		char hex_digits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };  
		try {  
			MessageDigest digest = MessageDigest.getInstance("SHA1");  
			digest.update(msg.getBytes("UTF-8"));  
			byte[] byteResult = digest.digest();  
            int size = byteResult.length;  
            char[] result=new char[size << 1]; 
            int idx = 0; 
            for (int i = 0; i < size; i++) { 
                byte b = byteResult[i]; 
                // The mask is needed because b is sign-extended: 0xAB becomes 0xFFFFFFAB, >>>4
                // gives 0x0FFFFFFA, and &0xf leaves 0xA, so the pair is 'a' then 'b'.
                result[idx++] = hex_digits[b >>> 4 & 0xf]; 
                result[idx++] = hex_digits[b & 0xf]; 
            }
            return new String(result);  
		} catch (Exception e) {  
			e.printStackTrace();
			return null;  
		} 
	}
	/**
	 * Each character is one of 36 lowercase letters or digits; a len of 0 or less yields "".
	 */
	public static final String getRandomStr(int len) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            String str = "abcdefghijklmnopqrstuvwxyz0123456789";
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
	}
	
	/**
	 * Example: {o:"1", a:"k", sign:"x"} with secret S signs "appKey=k&cpOrderId=1&secret=S"; the
	 * TreeMap sorts the renamed keys, and values are trimmed.
	 */
	public static final String createSign(Map<String,String> params, String appSecret) {
        SortedMap<String,String> map=new TreeMap<String,String>();
        for (Iterator<Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext();) {  
            Entry<String, String> next =  iterator.next();  
            String key=next.getKey();
            String value=next.getValue();
            if(paraMap.containsKey(key)){
            	map.put(paraMap.get(key), value);
            }else{
            	map.put(key, value);
            }
        }
        StringBuilder buf=new StringBuilder();
        for(Entry<String,String> en : map.entrySet()) {
        	String key=en.getKey();
        	String value=en.getValue();
            if("sign".equals(key) || value==null || value.trim().length()==0) {
            	continue;
            }
            buf.append(key).append("=").append(value.trim()).append("&");
        }
        buf.append("secret=").append(appSecret);
        //加上秘钥再签名
        String src = buf.toString();
        // the secret itself is kept out of the log
        AJProxy.loge("====> 签名src:"+src.substring(0, src.lastIndexOf("secret="))+"secret=***");
        // Dropping the first 8 of the 40 hex characters leaves a 32-character uppercase signature.
        String mysign=sha1(src).substring(8).toUpperCase();
        AJProxy.loge("====> sign:"+mysign);
        return mysign;
    }
}
