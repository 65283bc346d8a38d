/*
 * Immutable value pairing a ResultStatus with an optional payload, exception and progress count,
 * with equals, hashCode and toString over all four fields. ResultLiveData builds a new one on each
 * state change: loading carries only progress, success only data, and error only the exception.
 */
package app.data.model;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * A generic class that holds a value with its loading status.
 */
public final class Resource<T> {

    public final ResultStatus status;
    public final T data;
    public final Exception exception;
    /**
     * Boxed so that the non-loading states can leave it null.
     */
    public final Integer progressDone;

    public Resource(
            ResultStatus status,
            T data,
            Exception exception,
            Integer progressDone
    ) {
        super();
        this.status = status;
        this.data = data;
        this.exception = exception;
        this.progressDone = progressDone;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Resource)) {
            return false;
        } else {
            Resource other = (Resource) object;
            // The status is compared by identity, which suffices for enum constants, and the other
            // three fields with null-tolerant equality.
            if (this.status != other.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else if (!Intrinsics.areEqual(this.exception, other.exception)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.progressDone, other.progressDone);
            }
        }
    }

    @Override
    public int hashCode() {
        // status must be non-null here or this throws; a null data, exception or progress each
        // contributes 0.
        int statusHash = this.status.hashCode();
        int exceptionHash = 0;
        // The fold is ((status*31 + data)*31 + exception)*31 + progress, so Resources that are
        // equal also hash alike.
        int result = (statusHash * 31 + (this.data == null ? 0 : this.data.hashCode())) * 31;
        if (this.exception != null) {
            exceptionHash = this.exception.hashCode();
        }

        result = (result + exceptionHash) * 31;
        return result + (this.progressDone == null ? 0 : this.progressDone.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWithString("Resource(status=");
        builder.append(this.status);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", exception=");
        builder.append(this.exception);
        builder.append(", progressDone=");
        builder.append(this.progressDone);
        builder.append(')');
        return builder.toString();
    }
}
