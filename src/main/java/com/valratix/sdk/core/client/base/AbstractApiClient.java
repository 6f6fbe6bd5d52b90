package com.valratix.sdk.core.client.base;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;

/**
 * 接口客户端基类
 *
 * @param <T> 请求
 * @param <R> 响应
 * @param <D> 接口定义
 */
public abstract class AbstractApiClient<T extends IRequestDefinition, R extends IResponseDefinition, D extends IApiDefinition> {

    /**
     * 参数校验器，线程安全，全局共用
     */
    private static final Validator VALIDATOR = Validation.byDefaultProvider().configure()
            .messageInterpolator(new ParameterMessageInterpolator()).buildValidatorFactory().getValidator();

    /**
     * 客户端配置
     */
    protected DefaultClientConfigModel apiClientConfig;

    public AbstractApiClient(DefaultClientConfigModel apiClientConfig) {
        this.apiClientConfig = apiClientConfig;
    }

    /**
     * 执行请求
     */
    public abstract R execute(T request, D apiDefinition) throws FsApiException;

    /**
     * 执行请求，使用自定义配置
     */
    public abstract R execute(T request, D apiDefinition, DefaultClientConfigModel configModel) throws FsApiException;

    /**
     * 执行请求，使用客户端配置
     */
    protected R doExecute(T request, D apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition, null);
    }

    protected abstract R doExecute(T request, D apiDefinition, DefaultClientConfigModel customConfig) throws FsApiException;

    protected abstract DefaultRequestContext buildRequestContext(D apiDefinition, T request, DefaultClientConfigModel customConfig);

    protected abstract ApiRequestModel buildApiRequestModel(T request, DefaultRequestContext context);

    protected abstract R buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);

    /**
     * 按请求上的校验注解校验参数，不通过时抛出带注解信息的异常
     */
    protected void checkParam(T request, DefaultRequestContext requestContext) {
        Set<ConstraintViolation<T>> violations = VALIDATOR.validate(request);
        if (!violations.isEmpty()) {
            throw new FsApiException(violations.stream().map(v -> v.getPropertyPath() + " " + v.getMessage())
                    .sorted().collect(Collectors.joining("; ")));
        }
    }
}
