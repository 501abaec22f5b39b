/*
 * Binds one constraint annotation on a field to its own validator instance, chosen by the
 * annotation type and the field's type, together with the dotted path passed to that validator
 * when it is initialized.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

import registry.ValidatorRegistry;
import validators.FieldValidator;

/**
 * 字段约束规则的描述类
 */
public final class ConstraintDescriptor {
    public final String fieldPath;
    public final Annotation annotation;
    public final FieldValidator validator;

    /**
     * 构造方法
     *
     * @param fieldPath  字段路径，{类路径}.{字段名}
     * @param constraint 字段的注解内容
     * @param type       字段的类型
     * @throws KfsValidationException 构造过程中的异常
     */
    public ConstraintDescriptor(String fieldPath, Annotation constraint, Class<?>  type)
            throws KfsValidationException {
        try {
            this.fieldPath = fieldPath;
            annotation = constraint;
            // The class from findValidator is instantiated reflectively, so each descriptor owns a
            // separate validator. Access or instantiation failures are rethrown as
            // KfsValidationException naming the field path.
            validator = (FieldValidator) ValidatorRegistry.findValidator(constraint.annotationType(), type).newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new KfsValidationException("create constraint meta data for field:" + fieldPath
                    + " failed, " + e.getMessage());
        }
    }
}
