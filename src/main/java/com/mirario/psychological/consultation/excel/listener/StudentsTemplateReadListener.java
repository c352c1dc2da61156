/*
 * Validates rows of a key-student Excel import for the importing tutor and passes accepted rows to
 * IStudentsService.saveStudentsByImport. The constructor runs afterInit, which caches the
 * attention-type and attention-level dictionaries keyed by display text and the tutor's students
 * keyed by student number. verifyHandler then checks every field of a row without stopping at the
 * first error, converting the entered text into dictionary keys, a student id and a LocalDate. A
 * row's student number is remembered only when the whole row passes, and later rows are checked
 * against it for duplicates.
 */
package com.mirario.psychological.consultation.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.psychological.consultation.constant.DictCodeConstant;
import com.mirario.psychological.consultation.excel.template.StudentsImportTemplate;
import com.mirario.psychological.consultation.service.IStudentsService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

public class StudentsTemplateReadListener extends ExcelTemplateReadListenerV1<StudentsImportTemplate> {
	private IDictClient iDictClient;
	private IStudentsService studentsService;
	/**
	 * Both maps go from the text a user types in the sheet to the stored dictionary key.
	 */
	private Hashtable<String, String> attentionTypeDict = new Hashtable<>();
	private Hashtable<String, String> attentionLevelDict = new Hashtable<>();
	/**
	 * The tutor's students keyed by student number, used both to validate membership and to supply
	 * the student id.
	 */
	private Hashtable<String, StudentVO> tutorStudents = new Hashtable<>();
	/**
	 * Student numbers of rows that passed every check so far in this file.
	 */
	private Set<String> importedStudentNos = new HashSet<>();

	public StudentsTemplateReadListener(BladeUser user, IDictClient iDictClient, IStudentsService studentsService) {
		super(user);
		this.iDictClient = iDictClient;
		this.studentsService = studentsService;
		this.afterInit();
	}

	public String getRedisKeyPrefix() {
		return "system:problematical-students:" + user.getUserId();
	}

	public void afterInit() {
		//关注类型字典、关注等级字典：按字典值（表格中填写的文字）对应字典键
		for (Dict dict : iDictClient.getList(DictCodeConstant.DICT_CODE_ATTENTION_TYPE).getData()) {
			// Hashtable rejects null keys and values, so a dictionary entry with a null value or
			// key throws NullPointerException; two entries with the same text leave the last one
			// in place.
			attentionTypeDict.put(dict.getDictValue(), dict.getDictKey());
		}
		for (Dict dict : iDictClient.getList(DictCodeConstant.DICT_CODE_ATTENTION_LEVEL).getData()) {
			attentionLevelDict.put(dict.getDictValue(), dict.getDictKey());
		}
		//当前辅导员带班的学生
		for (StudentVO studentVO : studentsService.selectStudentByTutor(user.getUserId())) {
			// A duplicate student number in the tutor's list keeps the later record.
			tutorStudents.put(studentVO.getStudentNo(), studentVO);
		}
	}

	public boolean saveDataBase(List<StudentsImportTemplate> successList, BladeUser user) {
		return studentsService.saveStudentsByImport(successList, user);
	}

	@Override
	public boolean verifyHandler(StudentsImportTemplate entity) {
		// Every field is checked even after a failure, so setErrorMessage may be called several
		// times for one row.
		boolean isSuccess = true;
		//学号
		if (StringUtils.isBlank(entity.getStudentNo())) {
			setErrorMessage(entity, "【学号】不能为空");
			isSuccess = false;
		} else if (!tutorStudents.containsKey(entity.getStudentNo())) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")不是当前辅导员带班的学生");
			isSuccess = false;
		} else if (!studentsService.checkIsProblematicStudentsByStudentNos(Collections.singletonList(entity.getStudentNo())).isEmpty()) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")已是重点学生");
			isSuccess = false;
		} else if (importedStudentNos.contains(entity.getStudentNo())) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")在表格中重复");
			isSuccess = false;
		} else {
			entity.setStudentId(tutorStudents.get(entity.getStudentNo()).getId());
		}

		//关注类型，多个用逗号或顿号分隔
		if (StringUtils.isBlank(entity.getAttentionType())) {
			setErrorMessage(entity, "【关注类型】不能为空");
			isSuccess = false;
		} else {
			List<String> attentionTypes = new ArrayList<>();
			// The text is split on ASCII commas, full-width commas and the enumeration comma, so
			// "A，B、C" yields three tokens. Each token is trimmed before lookup, while the error
			// message shows it untrimmed.
			for (String attentionType : entity.getAttentionType().split("[,，、]")) {
				if (!attentionTypeDict.containsKey(attentionType.trim())) {
					setErrorMessage(entity, "【关注类型】无效[" + attentionType + "]");
					isSuccess = false;
				} else {
					attentionTypes.add(attentionTypeDict.get(attentionType.trim()));
				}
			}
			// Valid keys are stored even when another token in the same cell failed.
			entity.setAttentionTypeDicts(attentionTypes);
		}

		//关注等级
		if (StringUtils.isBlank(entity.getAttentionLevel())) {
			setErrorMessage(entity, "【关注等级】不能为空");
			isSuccess = false;
		} else if (!attentionLevelDict.containsKey(entity.getAttentionLevel())) {
			setErrorMessage(entity, "【关注等级】无效[" + entity.getAttentionLevel() + "]");
			isSuccess = false;
		} else {
			entity.setAttentionLevelToSave(attentionLevelDict.get(entity.getAttentionLevel()));
		}

		//关注日期
		if (StringUtils.isBlank(entity.getAttentionDate())) {
			setErrorMessage(entity, "【关注日期】不能为空");
			isSuccess = false;
		} else {
			try {
				// The pattern needs a four-digit year and two-digit month and day, so a
				// single-digit month or day, or any other separator, fails parsing.
				entity.setAttentionDateToSave(LocalDate.parse(entity.getAttentionDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			} catch (Exception e) {
				setErrorMessage(entity, "【关注日期】格式不对，应为yyyy-MM-dd");
				isSuccess = false;
			}
		}
		// Recorded only on full success, which is what makes the duplicate check above ignore
		// rejected rows.
		if (isSuccess) {
			importedStudentNos.add(entity.getStudentNo());
		}
		return isSuccess;
	}

}
