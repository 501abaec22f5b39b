/*
 * Scans one field's annotations and keeps only those whose type carries ValidationConstraint.
 * NestedValidation builds a child ObjectValidator for the field's type, and each other such
 * annotation becomes a ConstraintDescriptor.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import constraints.NestedValidation;
import constraints.ValidationConstraint;

/**
 * 字段的描述类
 */
public final class FieldDescriptor {
    public final String className;
    public final Field field;
    public final ArrayList<ConstraintDescriptor> constraints = new ArrayList<>();
    public ObjectValidator nestedValidator;

    /**
     * 构造方法，将字段的相关信息进行收集，添加到成员变量中以便后续使用
     *
     * @param className 字段对应的类名
     * @param field     字段
     * @throws KfsValidationException 构造过程可能抛出的异常
     */
    public FieldDescriptor(String className, Field field) throws KfsValidationException {
        this.className = className;
        this.field = field;
        // Made accessible so that ObjectValidator.validate can read private fields with Field.get.
        this.field.setAccessible(true);
        Annotation[] annotations = field.getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            ValidationConstraint constraint = annotation.annotationType().getAnnotation(ValidationConstraint.class);
            if (constraint != null) {
                if (annotation.annotationType() != NestedValidation.class) {
                    // With class name "Order" and field "total", the path is "Order.total".
                    constraints.add(new ConstraintDescriptor(this.className + "." + this.field.getName(), annotation,
                            field.getType()));
                } else {
                    // The child is named from this class name plus the field type's simple name,
                    // for example "Order.Address".
                    nestedValidator = new ObjectValidator(className, field.getType());
                }
            }
        }
    }
}
