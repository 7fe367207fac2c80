/*
 * Builds an HTML page one line at a time in an internal Vector, then returns it as a String array
 * through htmlToStr. A caller first appends a header (Cabecalho or CabecalhoHistorico), then
 * appends report sections from HistoricoObra or HistoricoData, or the no-data message from
 * ErroHistorico. Each report section writes a titled outer table holding one inner table per run
 * of consecutive rows that share a key. Every call only appends, so the order of calls is the
 * order of the output. All cell text from dados passes through escapeHtml before it is inserted.
 */
package cyberel;

import java.io.Serializable;
import java.util.Vector;

class htmls implements Serializable {

	/**
	 * Holds every emitted line in call order. Nothing in the class removes entries, so an instance
	 * that is reused keeps its earlier output in front of new output.
	 */
	private  Vector linhas = new Vector();
	
      /**
       * Copies the current lines into a new array of the same size, using toString on each
       * element. An instance that has had no appends returns an empty array.
       */
      String [] htmlToStr (){
    	  String [] resultado = new String [linhas.size()];
    	  for(int i=0;i<linhas.size();i++){
    		  resultado[i]=linhas.elementAt(i).toString();
    	  }
    	  return resultado;
      }
      
	htmls (){
		try{ jbInit(); }
        catch (Exception ex){ ex.printStackTrace(); }
	}
	
	/**
	 * Ignores its argument and does not call jbInit; the line list still starts empty because of
	 * the field initializer.
	 */
	htmls (String [][]dados){}
	
	/**
	 * Opens BODY and a centred paragraph but closes neither, so the sections appended afterwards
	 * land inside them.
	 */
	public void Cabecalho(){
		this.linhas.add("<HTML>");
		this.linhas.add("<HEAD>");
		this.linhas.add("<meta http-equiv='Content-Language' content='pt-br'>");
		this.linhas.add("<meta http-equiv='Content-Type' content='text/html; charset=windows-1252'>");
		this.linhas.add("<TITLE>DDS Genrenciamentos</TITLE>");
		this.linhas.add("</HEAD>");
		this.linhas.add("<BODY>");
		this.linhas.add("<body text=#0000FF bgcolor=#FFFFFF>");
		this.linhas.add("<body link=#00FFFF vlink=#00FF00 alink=#00FFFF>");
		this.linhas.add("<p align='center'>");
	
	}
	
	public void  CabecalhoHistorico(){
		this.linhas.add("<html>");
		this.linhas.add("<head>");
		this.linhas.add("<title>Historico do Sistema</title>");
		this.linhas.add("</head>");
		this.linhas.add("<body>");
		
	}
	
	/**
	 * Groups rows by column 2. A new group starts whenever the value differs from the previous
	 * row's, so rows are expected sorted on it; for example, values A, A, B, A give three groups.
	 * Row cells come from column 1 (user), column 3 (date), column 4 (folder) and column 5 (file).
	 * tipo selects one of five titles, and any other value writes no title cell.
	 */
	void HistoricoObra(String [][]dados,String tipo){
		int n =dados .length;
		 
		// "--" acts as the previous key before the first row, so row 0 opens a group unless its
		// column 2 is exactly "--".
		String OBRA = new String("--");
		linhas.add("<table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber1'>");
		linhas.add("  <tr>");
		if("Apagados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Apagados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Inseridos".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Inseridos no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Baixados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Baixados do Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Bloqueados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Bloqueados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Desbloqueados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Desbloqueados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		
		// With an empty dados the loop never runs, and only the title and the closing wrapper tags
		// are written.
		for(int i = 0; i < n; i ++){
			
			if (!OBRA.equals(dados[i][2])){
				OBRA= dados[i][2];
				linhas.add("      <tr>");
				linhas.add("        <td width='100%' height='25'><br>");
				linhas.add("        <b><font color='#0000FF'>" + escapeHtml(dados[i][2]) + "</font></b><table border='1' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber3'>");
				linhas.add("          <tr>");
				linhas.add("            <td width='20%' bgcolor='#DADADA'><font color='#FF0000'>Usuarios</font></td>");
				linhas.add("            <td width='20%' bgcolor='#DADADA'><font color='#FF0000'>Data</font></td>");
				linhas.add("            <td width='30%' bgcolor='#DADADA'><font color='#FF0000'>Pasta</font></td>");
				linhas.add("            <td width='30%' bgcolor='#DADADA'><font color='#FF0000'>Arquivo</font></td>");
				linhas.add("          </tr>");
			}
			
			linhas.add("          <tr>");
			linhas.add("            <td width='20%'>" + escapeHtml(dados[i][1]) + "</td>");
			linhas.add("            <td width='20%'>" + escapeHtml(dados[i][3]) + "</td>");
			linhas.add("            <td width='30%'>" + escapeHtml(dados[i][4]) + "</td>");
			linhas.add("            <td width='30%'>" + escapeHtml(dados[i][5]) + "</td>");
			linhas.add("          </tr>");
			
			// closes the group's table when the next row starts a new group or this is the last row
			if(((i<n-1)&& (!OBRA.equals(dados[i+1][2])))||(i==n-1)){
			linhas.add("        </table>");
			linhas.add("        </td>");
			linhas.add("      </tr>");
			}
		}

		// Closes the table opened inside the title cell; the inner group tables were already
		// closed inside the loop.
		linhas.add("    </table>");
		
		linhas.add("    </td>");
		linhas.add("  </tr>");
		linhas.add("</table>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<hr>");
	}
	
	/**
	 * Groups rows by the first ten characters of column 3, so two values that share those
	 * characters fall in one group even if the rest differs. Every column 3 value must be non-null
	 * and hold at least ten characters, or substring throws. Row cells come from columns 2, 1, 4
	 * and 5, in that order.
	 */
	void HistoricoData(String [][]dados,String tipo){
		int n =dados .length;
		 
		String DATA = new String("--");
		linhas.add("<table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber1'>");
		linhas.add("  <tr>");
		if("Apagados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Apagados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Inseridos".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Inseridos no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Baixados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Baixados do Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Bloqueados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Bloqueados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		if("Desbloqueados".equals(tipo)){
			linhas.add("    <td width='100%'><b><font size='4'>Arquivos Desbloqueados no Sistema</font></b><table border='0' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber2' height='25'>");
		}
		
		for(int i =0; i < n; i ++){
			if (!DATA.equals(dados[i][3].substring(0, 10))){
				DATA= dados[i][3].substring(0, 10);
				linhas.add("      <tr>");
				linhas.add("        <td width='100%' height='25'><br>");
				linhas.add("        <b><font color='#0000FF'>" + escapeHtml(dados[i][3].substring(0,10)) + "</font></b><table border='1' cellpadding='0' cellspacing='0' style='border-collapse: collapse' bordercolor='#111111' width='100%' id='AutoNumber3'>");
				linhas.add("          <tr>");
				linhas.add("            <td width='20%' bgcolor='#DADADA'><font color='#FF0000'>Obra</font></td>");
				linhas.add("            <td width='15%' bgcolor='#DADADA'><font color='#FF0000'>Usuario</font></td>");
				linhas.add("            <td width='35%' bgcolor='#DADADA'><font color='#FF0000'>Pasta</font></td>");
				linhas.add("            <td width='30%' bgcolor='#DADADA'><font color='#FF0000'>Arquivo</font></td>");
				linhas.add("          </tr>");
			}
			
			linhas.add("          <tr>");
			linhas.add("            <td width='20%'>" + escapeHtml(dados[i][2]) + "</td>");
			linhas.add("            <td width='15%'>" + escapeHtml(dados[i][1]) + "</td>");
			linhas.add("            <td width='35%'>" + escapeHtml(dados[i][4]) + "</td>");
			linhas.add("            <td width='30%'>" + escapeHtml(dados[i][5]) + "</td>");
			linhas.add("          </tr>");
			
			// closes the group's table when the next row starts a new date or this is the last row
			if(((i<n-1)&& (!DATA.equals(dados[i+1][3].substring(0, 10))))||(i==n-1)){
			linhas.add("        </table>");
			linhas.add("        </td>");
			linhas.add("      </tr>");
			}
		}

		linhas.add("    </table>");
		
		linhas.add("    </td>");
		linhas.add("  </tr>");
		linhas.add("</table>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<hr>");
	}
	
	/**
	 * Writes a centred no-data message and closes body and html. This is the only method here that
	 * writes those closing tags.
	 */
	void ErroHistorico(){

		linhas.add("<p>&nbsp;</p>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<p>&nbsp;</p>");
		linhas.add("<p align='center'><font color='#FF0000' size='5'>Não Existe Informação para os dados Especificados</font></p>");
		linhas.add("</body>");
		linhas.add("</html>");
		
	}
	
	/**
	 * Escapes the five HTML-special characters so cell text cannot be read as markup, e.g. "a<b &
	 * c" becomes "a&lt;b &amp; c". String.valueOf turns a null cell into the text "null".
	 */
	private static String escapeHtml(String s){
		String t = String.valueOf(s);
		StringBuilder sb = new StringBuilder(t.length());
		for (int k = 0; k < t.length(); k++){
			char c = t.charAt(k);
			switch (c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private void jbInit() throws Exception{
		
	}

}
