/*
 * Reads a Redis list under a key and flattens it into one list of strings. Each list element is an
 * array whose entries are themselves string lists. A missing key or an empty list logs an error
 * and returns an empty list.
 */
package com.mirario.psychological.consultation.util;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.tool.utils.SpringUtil;

public class ExportByRedisUtils {
    private static final Logger log = LoggerFactory.getLogger(ExportByRedisUtils.class);

    private static BladeRedis redisCache;
    static {
        // The Redis client is fetched once when the class loads, so the class must not be touched
        // before Spring has started.
        redisCache = SpringUtil.getBean(BladeRedis.class);
    }

    public static List<String> getRedisValueDataByKey(String redisKey){
        List<String> list=new ArrayList<>();
        if(!redisCache.exists(redisKey)){
            log.error("reidis缓存中无此键redisKey={}",redisKey);
            return list;
        }
        // A range of 0 to -1 returns the whole list.
        List<Object[]> redisList = redisCache.lRange(redisKey, 0L, -1L);
        if(redisList==null||redisList.size()<=0){
            log.error("reidis缓存中根据此键redisKey={}得到的值为空",redisKey);
            return list;
        }
        for(Object[] object:redisList){
            for (Object object2 : object) {
                // This is an unchecked cast, so any entry that is not a string list fails here
                // with a ClassCastException.
                List<String> objList=(List<String>)object2;
                for(String s:objList){
                    list.add(s);
                }
            }
        }
        return list;
    }

}
