package cn.selmezo.sjdp.entity;

/**
 * 模型基类
 */
public class BaseBean {

}
