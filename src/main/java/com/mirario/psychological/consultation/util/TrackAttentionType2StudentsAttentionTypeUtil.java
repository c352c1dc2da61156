/*
 * Brings a student's stored attention records in line with a list of track attention types. Stored
 * types missing from the input are logically removed by id, and input types missing from storage
 * are inserted as new records. Types present in both are left unchanged. Removal runs before
 * insertion, and the current AuthUtil user is recorded as updater and creator.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.service.IStuAttentionService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.springblade.core.secure.utils.AuthUtil;

public enum TrackAttentionType2StudentsAttentionTypeUtil {
    INSTANCE;

    public void sync(List<TrackAttention> trackAttentions, IStuAttentionService stuAttentionService, Long studentsId) {
        /**
         * 根据尚存的和新传入的关注类型找出哪些应该被逻辑删除，哪些应该新增
         */
        List<StuAttention> toSaveStuAttentions = new Vector<>();
        List<Long> toRemoveStuAttentions = new Vector<>();

        /**
         * 传入的关注类型
         */
        List<String> trackAttentionTypes = new Vector<>();
        // Input types are kept as given, so a type repeated in the input that is not yet stored is
        // inserted once per repeat.
        trackAttentions.stream().forEach(trackAttention -> trackAttentionTypes.add(trackAttention.getAttentionType()));

        /**
         * 数据库中已有的关注记录
         */
        List<StuAttention> stuAttentions = stuAttentionService.selectStuAttentionsByProStuId(studentsId);

        /**
         * 数据库中已有的关注类型
         */
        List<String> stuAttentionTypes = new Vector<>();
        stuAttentions.stream().forEach(stuAttention -> stuAttentionTypes.add(stuAttention.getAttentionType()));

        /**
         * 数据库有，但是传参没有的要删除
         */
        stuAttentions.stream().forEach(stuAttention -> {
            // Example: stored {A, B} and input {B, C} mark A's id for removal, queue C for
            // insertion and leave B alone. An empty input removes every stored record.
            if (!trackAttentionTypes.contains(stuAttention.getAttentionType())) {
                toRemoveStuAttentions.add(stuAttention.getId());
            }
        });

        /**
         * 将数据库中没有的类型保存
         */
        trackAttentionTypes.stream().forEach(trackAttentionType -> {
            if (!stuAttentionTypes.contains(trackAttentionType)) {
                // Each new record is tied to the student, stamped with the current user and time,
                // and marked not deleted with isDeleted 0.
                toSaveStuAttentions.add(new StuAttention() {{
                    setProStuId(studentsId);
                    setAttentionType(trackAttentionType);
                    setCreateUser(AuthUtil.getUserId());
                    setCreateTime(new Date());
                    setIsDeleted(0);
                }});
            }
        });

        /**
         * 逻辑删除传参中已不存在的数据
         */
        if (toRemoveStuAttentions != null && toRemoveStuAttentions.size() > 0) {
            // The removal service receives its parameters as a map with the keys "updateUser" and
            // "ids".
            stuAttentionService.logicalRemoveByIds(new HashMap<String, Object>() {{
                put("updateUser", AuthUtil.getUserId());
                put("ids", toRemoveStuAttentions);
            }});
        }

        /**
         * 新增数据库中没有的
         */
        if (toSaveStuAttentions != null && toSaveStuAttentions.size() > 0) {
            // The inserts go in one batch call, and only when at least one type is new.
            stuAttentionService.saveBatch(toSaveStuAttentions);
        }
    }
}
