/*
 * One-argument function whose behaviour is fixed per instance by kind. invoke casts its argument
 * to the type that kind expects, so passing the wrong kind of object fails with a
 * ClassCastException. The substituting descriptor is used only on the non-zero path.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazySubstitutingClassDescriptor;

/**
 * 按 kind 分派的映射函数：kind 为 0 时对类型参数做取反判定，其余情况对类型做不变型替换。
 */
public final class ConditionalMapper implements Function1 {
    // 决定执行哪一种映射
    public final int kind;
    // 提供类型替换的上下文
    public final LazySubstitutingClassDescriptor typeTranslator;

    /**
     * 构造函数，用于初始化一个 ConditionalMapper 实例。
     *
     * @param typeTranslator 提供类型替换的上下文
     * @param kind           决定执行哪一种映射
     */
    public ConditionalMapper(LazySubstitutingClassDescriptor typeTranslator, int kind) {
        // 初始化父类
        super();
        this.kind = kind;
        this.typeTranslator = typeTranslator;
    }

    /**
     * 根据不同的 kind 值执行不同的逻辑。
     *
     * @param typeDescriptor 输入对象
     * @return 根据 kind 值返回的不同结果
     */
    @Override
    public final Object invoke(Object typeDescriptor) {
        // 根据 kind 值执行不同的逻辑
        int kind = this.kind;
        switch (kind) {
            case 0:
                TypeParameter typeParameter = (TypeParameter) typeDescriptor;
                // Returns a boxed Boolean: false for a nullable-bounded parameter, true otherwise.
                return !typeParameter.isNullableBounded();
            default:
                AbstractTypeDescriptor abstractTypeDescriptor = (AbstractTypeDescriptor) typeDescriptor;
                LazySubstitutingClassDescriptor translator = this.typeTranslator;
                // A null descriptor is returned as null. On that path, calling getClass on the
                // translator only throws NullPointerException when the translator itself is null.
                if (abstractTypeDescriptor != null) {
                    // 替换不为空时，对类型做不变型替换
                    if (!translator.originalSubstitutor.substitution.isEmpty()) {
                        // When the original substitution is empty, the descriptor is returned
                        // unchanged and no substitutor is fetched.
                        abstractTypeDescriptor = (AbstractTypeDescriptor) translator.getSubstitutor().substitute(abstractTypeDescriptor, Variance.INVARIANT);
                    }
                } else {
                    translator.getClass();
                }
                return abstractTypeDescriptor;
        }
    }
}
