/*
 * Stores, reads and removes cached objects by string key, optionally with an expiry given in
 * minutes.
 */
package com.prinevo.backend.sso.cache;

public interface CacheService {

	public void data2Cache(String key, Object value);
	
	public void data2Cache(String key, Object value, int effectiveTime_minutes);
	
	public Object getDataFromCache(String key);

	public void removeData(String key);
	
}
