package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/**
 * Stand-in for the platform's base service implementation.
 */
public class BasicServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BasicService<T> {
}
