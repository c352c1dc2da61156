package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Stand-in for the platform's base service interface.
 */
public interface BasicService<T> extends IService<T> {
}
