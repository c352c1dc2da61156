package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.vo.feign.AddCounselorFeignVO;
import com.mirario.psychological.consultation.vo.feign.AddStudentsFeignVO;
import com.mirario.psychological.consultation.vo.feign.ModifyTrackFeignVO;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Students Feign接口类
 */
@FeignClient(
    value = "mirario-problematical-students"
)
public interface IStudentsClient {

    /**
     * Calls are sent to the service registered as mirario-problematical-students. These
     * interface fields are implicitly public static final, so a server-side controller can reuse
     * them as its mapping paths.
     */
    String SELECT_BY_STUDENTID = "/selectByStudentId";
    String ADD_COUNSELOR = "/updateCounselorIdByPsychologicalConsultation";
    String ADD_BY_PSYCHOLOGICAL_CONSULTATION = "/addByPsychologicalConsultation";
    String MODIFY_TRACK_ATTENTION_LEVEL = "/modifyTrackAttentionLevel";
    String CHECK_IS_PROBLEMATIC_STUDENTS_BY_STUDENTNOS = "checkIsProblematicStudentsByStudentNos";

    /**
     * 通过ID获取学生信息
     *
     * @param studentId 学生ID
     * @return Students
     */
    @GetMapping(SELECT_BY_STUDENTID)
    R<Students> selectByStudentId(@RequestParam(value = "studentId") Long studentId);

    /**
     * Student numbers are sent as a query parameter, so the whole list is encoded into the request
     * URL. A very long list makes the URL longer.
     */
    @GetMapping(value = CHECK_IS_PROBLEMATIC_STUDENTS_BY_STUDENTNOS)
    R<List<String>> checkIsProblematicStudentsByStudentNos(@RequestParam(value = "studentNos") List<String> studentNos);

    /**
     * 更新Counselor
     *
     * @param addCounselorFeignVO 辅导员VO
     * @return R
     */
    @PostMapping(ADD_COUNSELOR)
    R addCounselorIdByPsychologicalConsultation(@RequestBody AddCounselorFeignVO addCounselorFeignVO);

    /**
     * 同步新增学生信息
     *
     * @param addStudentsFeignVO 学生VO
     * @return R
     */
    @PostMapping(ADD_BY_PSYCHOLOGICAL_CONSULTATION)
    R addByPsychologicalConsultation(@RequestBody AddStudentsFeignVO addStudentsFeignVO);

    /**
     * 同步修改学生信息关注信息
     *
     * @param modifyTrackFeignVO 跟踪VO
     * @return R
     */
    @PostMapping(MODIFY_TRACK_ATTENTION_LEVEL)
    R modifyTrackAttentionLevel(@RequestBody ModifyTrackFeignVO modifyTrackFeignVO);
}
