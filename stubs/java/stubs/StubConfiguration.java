package stubs;

import org.springblade.core.redis.cache.BladeRedis;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Registers the stand-ins of stubs/ (outside platform services, sign-in, file store) in the program; named in
 * META-INF/spring.factories, so the program's own classes need no change.
 */
@Configuration
@ComponentScan({"stubs", "org.springblade.system", "com.newcapec"})
public class StubConfiguration {

	@Bean
	public BladeRedis bladeRedis(RedisConnectionFactory connectionFactory) {
		RedisTemplate<String, Object> template = new RedisTemplate<>();
		template.setConnectionFactory(connectionFactory);
		template.setKeySerializer(new StringRedisSerializer());
		template.setValueSerializer(new JdkSerializationRedisSerializer());
		template.afterPropertiesSet();
		return new BladeRedis(template);
	}
}
