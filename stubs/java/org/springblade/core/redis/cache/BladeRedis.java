package org.springblade.core.redis.cache;

import org.springframework.data.redis.core.RedisTemplate;

import java.time.Duration;
import java.util.List;

/**
 * Stand-in for the platform's Redis helper (its module is not served): the members this service calls, on Spring Data Redis.
 */
public class BladeRedis {
	private final RedisTemplate<String, Object> redisTemplate;

	public BladeRedis(RedisTemplate<String, Object> redisTemplate) {
		this.redisTemplate = redisTemplate;
	}

	public void setEx(String key, Object value, long seconds) {
		redisTemplate.opsForValue().set(key, value, Duration.ofSeconds(seconds));
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) redisTemplate.opsForValue().get(key);
	}

	public Boolean exists(String key) {
		return redisTemplate.hasKey(key);
	}

	public Boolean expire(String key, long seconds) {
		return redisTemplate.expire(key, Duration.ofSeconds(seconds));
	}

	/** Pushes the list as one element, an Object[] holding it, as the readers of these lists expect. */
	public Long rPush(String key, List<?> values) {
		return redisTemplate.opsForList().rightPush(key, new Object[]{values});
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> lRange(String key, long start, long end) {
		return (List<T>) redisTemplate.opsForList().range(key, start, end);
	}
}
