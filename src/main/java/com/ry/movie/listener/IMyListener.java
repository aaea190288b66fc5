package com.ry.movie.listener;

/**
 *	接口：
 *		这里定义一个接口里面定义一个方法
 */
public interface IMyListener {
	/**
	 * 解析json串
	 * @param json : 请求返回的json串
	 * @param url ：请求的url地址，可以用来区分是哪一个接口
	 */
	public void resolveJson(String json , String url);

}
