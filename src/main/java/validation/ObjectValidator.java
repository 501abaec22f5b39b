/*
 * Builds by reflection a list of the fields of a class and its superclasses that carry constraint
 * or nested-validation annotations, then checks objects against that list. validate reads each
 * listed field, runs its validators in order and throws at the first failure, then descends into
 * nested values with their own ObjectValidator.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 对象的校验类，通过对象的类型来构造。
 *
 * @param <T> 对象的类型
 */
public final class ObjectValidator<T> {
    /**
     * 所有需要校验的字段的集合
     */
    public final ArrayList<FieldDescriptor> constraints = new ArrayList<>();
    public final String className;

    /**
     * 构造方法
     *
     * @param parentClassName 对象所属的上级类名，可为 null
     * @param clazz           对象的类型
     * @throws KfsValidationException 构造过程可能抛出的异常
     */
    public ObjectValidator(String parentClassName, Class<?> clazz) throws KfsValidationException {
        // A parent "Order" and class Address give "Order.Address", which FieldDescriptor uses as
        // the prefix of each field path.
        className = parentClassName != null ? parentClassName + "." + clazz.getSimpleName() : clazz.getSimpleName();
        collectFields(clazz);
    }

    /**
     * 收集对象中需要校验的字段，包括其父类中的字段
     *
     * @param clazz 对象的类型
     * @throws KfsValidationException 收集过程中可能抛出的异常
     */
    public final void collectFields(Class<?> clazz) throws KfsValidationException {
        if (clazz == null) {
            return;
        }
        // Recursing into the superclass before reading this class's fields puts inherited fields
        // first. For B extends A, A's fields come before B's, and the recursion stops after
        // Object, whose superclass is null.
        collectFields(clazz.getSuperclass());
        for (Field field : clazz.getDeclaredFields()) {
            FieldDescriptor md = new FieldDescriptor(className, field);
            boolean isNeedValid = (md.constraints.size() > 0 || md.nestedValidator != null);
            if (isNeedValid) {
                constraints.add(md);
            }
        }
    }

    /**
     * 对象的校验方法，判断某个具体的对象是否符合约束规则。
     *
     * @param object 某个具体对象的实例
     * @throws KfsValidationException 校验的过程可能抛出的异常
     */
    public final void validate(T object) throws KfsValidationException {
        // A null object passes, which also lets a null nested field pass.
        if (object == null) {
            return;
        }
        for (FieldDescriptor descriptor : constraints) {
            boolean isNeedValid = descriptor.constraints.size() > 0 || descriptor.nestedValidator != null;
            if (isNeedValid) {
                Object value;
                try {
                    value = descriptor.field.get(object);
                } catch (IllegalAccessException e) {
                    throw new KfsValidationException("field validate failed:" + e.getMessage());
                }
                for (ConstraintDescriptor constraint : descriptor.constraints) {
                    if (constraint.validator == null) {
                        continue;
                    }
                    // initialize runs before every isValid call because one validator instance is
                    // reused for every object this ObjectValidator checks.
                    constraint.validator.initialize(constraint.fieldPath, constraint.annotation);
                    if (!constraint.validator.isValid(value)) {
                        throw new KfsValidationException(constraint.validator.getMessage());
                    }
                }
                if (descriptor.nestedValidator != null) {
                    descriptor.nestedValidator.validate(value);
                }
            }
        }
    }
}
