package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.vo.MonthlyStatementVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementListParamVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springblade.system.entity.Dict;

/**
 * 月报表 Mapper 接口
 *
 */
public interface MonthlyStatementMapper extends BaseMapper<MonthlyStatement> {

	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<MonthlyStatementVO>
	 */
	List<MonthlyStatementVO> selectMonthlyStatementPage(IPage page, MonthlyStatementVO monthlyStatement);

    /**
     * 新增月报表后查询此月报表详情
     * @param monthlyStatementId
     * @return
     */
	MonthlyStatementDetailVO selectMonthlyStatementDetailById(@Param("monthlyStatementId") Long monthlyStatementId);

	/**
	 * 月报表自定义综合查询
	 * @param page
	 * @param query
	 * @return
	 */
    List<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page,
																			 @Param("query") MonthlyStatementListParamVO query);

	/**
	 * 根据proStuId查询recordTime
	 * @param proStuId
	 * @return
	 */
    LocalDate selectRecordTime(Long proStuId);

	/**
	 * 根据学生id查询学生建档id
	 * @param studentId
	 * @return
	 */
	Long selectProStuIdByStudentId(Long studentId);

	/**
	 * 新增月报表底部辅导老师及床数
	 * @param proStuId
	 * @return
	 */
    MonthlyStatementDetailVO selectTutorTeacherBeds(Long proStuId);

	/**
	 * 查询每月的所有proStuId
	 * @param proStuId
	 * @return
	 */
	List<Long> selectYearMonthProStuId(Long proStuId);

	/**
	 * 查询该学生上一个月或该学生第一个月报表的接案咨询师
	 * @param studentId 学生id
	 * @param proStuId 档案id
	 * @param monthlyStatementId  月报表id
	 * @param field 字段
	 * @return
	 */
	String selectCounselor(Long proStuId, Long studentId, Long monthlyStatementId, Field field);

	/**
	 * 查询累计干预次数
	 * @param proStuId
	 * @return
	 */
	Long selectInterveneTimes(Long proStuId);

	/**
	 * 根据档案id和年、月查询月报表在库中是否存在
	 * @param proStuId
	 * @param year
	 * @param month
	 * @return
	 */
	MonthlyStatement weatherHasExist(Long proStuId, int year ,int month);

	/**
	 * 根据月报表id物理删除月报表
	 * @param monthlyStatementId
	 */
	void deleteByMonthlyStatementId(Long monthlyStatementId);

	/**
	 * 根据档案id与年月判断监控项是否被记录
	 * @param proStuId
	 * @return
	 */
    String checkIsRecorded(Long proStuId);

	/**
	 * 根据月报表id查询store_attention_type关联表获取studentId,再到student_atten到关联表找到关注类型id进行组装
	 * @param monthlyStatementId
	 * @return
	 */
    List<StuAttention> getAttentionTypeByMSId(Long monthlyStatementId);

	/**
	 * 根据月报表id查询关注等级
	 * @param monthlyStatementId
	 * @return
	 */
	Dict getAttentionLevelByMSId(Long monthlyStatementId);

	/**
	 * 更新月报表
	 * @param monthlyStatementId
	 * @param userName
	 * @param proStuId
	 * @param recordTime
	 * @param studentNo
	 * @param className
	 * @param sex
	 * @param ethnic
	 * @param birthPlace
	 * @param cardNo
	 * @param studentPhone
	 * @param studentAddress
	 * @param guidMonth
	 * @param summaryDes
	 * @param tutorClasses
	 * @param campusId
	 * @param updateTime
	 */
	void updateMonthlyStatement(Long monthlyStatementId, String userName, Long proStuId, LocalDate recordTime, String studentNo, String className, String sex, String ethnic, String birthPlace, String cardNo, String studentPhone, String studentAddress, String guidMonth, String summaryDes, String tutorClasses, Long campusId, Date updateTime);

	/**
	 * 根据辅导老师id查询proStuId，再查对应的studentId
	 * @param userId
	 * @return
	 */
		List<Long> selectStuIdByTutor(Long userId);

	/**
	 * 查询基础数据关注等级字典是否被删除
	 * @param monthlyStatementId
	 * @return
	 */
    Dict selectAttentionLevelDict(Long monthlyStatementId);

	/**
	 * 根据辅导老师id学生档案列表
	 * @param userId
	 * @param current
	 * @param size
	 * @return
	 */
		List<StudentsPageDetailVO> selectProStuByUserId(Long userId, Integer current, Integer size);

	/**
	 * 月报表导出（只导出一个月的月报表）
	 * @param monthlyStatement
	 * @return
	 */
    List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO monthlyStatement);

	/**
	 * 查询本月未建立月报表的proStuId
	 * @return
	 */
    List<Long> selectProStuIdNotRecorded();

	/**
	 * 由学号查询studentId等信息
	 * @param studentNo
	 * @return
	 */
    Students selectProStuIdByStudentNo(String studentNo);

	/**
	 * 查询月报表id是否存在
	 * @param studentNo
	 * @param year
	 * @param month
	 * @return
	 */
    Long selectMSIdByStuNo(String studentNo, int year, int month);

	/**
	 * 增加月报表记录
	 * @param params
	 */
	void recordMonthlyStatement(Map<String, String> params);

	/**
	 * 根据用户id查询学号
	 * @param userId
	 * @return
	 */
	List<String> selectStudentNoByUserId(Long userId);

	/**
	 * 根据档案id与辅导老师查询
	 * @param params
	 * @return
	 */
    List<String> selectByProStuIdAndTutor(Map<String, Long> params);

	/**
	 * 历史月报数据核对
	 * @param params
	 * @return
	 */
	Integer countMonthlyStatementBeforeCurrentMonth(Map<String, Integer> params);

	/**
	 * 历史月报数据补录
	 * @param params
	 */
    void recordMonthlyStatementBeforeCurrentMonth(Map<String, Integer> params);
}
