/*
 * Turns "msg|str" entries into JPEG images through BarcodeFactory and sends each image as its own
 * job to the default print service. All parameters live in one shared map, which putParam or
 * setParams must fill before print is called. For each entry, createInputStream overwrites the
 * map's msg and str keys before asking the factory for a stream. printBarcode runs the steps in
 * order: build the streams, wrap them as docs, then submit the jobs.
 */
package org.zalnovia.util.barcode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;

/**
 * 条码打印机，通过setParams和setMsgs方法来设置条码的参数与条码的内容数组来实现数组打印条码。
 * 通过putParam方法将单个kv结构的参数放入参数Map中
 * @see org.zalnovia.util.barcode.BarcodeFactory
 *
 */
public class BarcodePrinter {
	private Map<String, String> params;
	private List<String> msgs;

	public void print() throws Exception{
		printBarcode();
	}
	protected void printBarcode() throws Exception{
		BarcodeFactory bf = new BarcodeFactory();
		DocFlavor flavor = DocFlavor.INPUT_STREAM.JPEG;
		PrintService printer = PrintServiceLookup.lookupDefaultPrintService();
		
		List<InputStream> iss = createInputStream(bf);
		List<Doc> docs = createDocs(iss, flavor, null);
		print(printer, docs);
	}
	protected void print(PrintService printer, List<Doc> docs) throws PrintException{
		for (Doc doc : docs) {
			// One job per image, so every barcode gets its own A9 page with the same printable
			// area.
			DocPrintJob print = printer.createPrintJob();
			PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
			pras.add(MediaSizeName.ISO_A9);
			// An area 10 mm in and 6 mm down, 40 mm wide and 20 mm high.
			pras.add(new MediaPrintableArea(10, 6, 40, 20, MediaPrintableArea.MM));
			print.print(doc, pras);
		}
	}
	protected List<Doc> createDocs(List<InputStream> iss,DocFlavor flavor,DocAttributeSet attributes){
		List<Doc> list = new ArrayList<Doc>();
		for (InputStream is : iss) {
			list.add(new SimpleDoc(is, flavor, attributes));
		}
		return list;
	}
	/**
	 * Needs msgs and params set. Each entry must contain '|', or index 1 throws; "A123|Box" gives
	 * msg=A123 and str=Box.
	 */
	protected List<InputStream> createInputStream(BarcodeFactory bf) throws Exception{
		List<InputStream> list = new ArrayList<InputStream>();
		for (String str : msgs) {
			params.put("msg", str.split("\\|")[0]);
			params.put("str", str.split("\\|")[1]);
			InputStream is = bf.createBarcodeInputStream(params);
			list.add(is);
		}
		return list;
	}
	
	
	public Map<String, String> getParams() {
		return params;
	}
	/**
	 * The map is stored by reference, so the msg and str keys written during printing appear in
	 * the caller's map.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}
	
	/**
	 * The lazy map lets putParam work without setParams; a later setParams discards the pairs put
	 * so far.
	 */
	public void putParam(String key,String value){
		if(params == null){
			params = new HashMap<String, String>();
		}
		params.put(key, value);
	}
	
	/**
	 * Creates the list on first use; setMsgs replaces it entirely.
	 */
	public void putMsg(String msg){
		if(msgs == null){
			msgs = new ArrayList<String>();
		}
		msgs.add(msg);
	}
	
	public List<String> getMsgs() {
		return msgs;
	}
	public void setMsgs(List<String> msgs) {
		this.msgs = msgs;
	}
	
	
	
}
